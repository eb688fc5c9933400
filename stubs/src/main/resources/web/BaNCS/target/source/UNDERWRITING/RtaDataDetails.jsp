<!DOCTYPE html>
<!-- BaNCS stand-in: the RTA picker window; a double-click on a row sets the risk's RTA -->
<html>
<head><link rel="stylesheet" href="/BaNCS/bancs.css"><script src="/BaNCS/bancs.js"></script></head>
<body>
	<h3>RTA Details</h3>
	<table id="rtas"><tr><th></th><th>Location</th><th>Code</th></tr></table>
	<script>
		(function (l) {
			l.rtas.filter(function (r) { return r.code.indexOf(q('code').toUpperCase()) === 0; }).forEach(function (r) {
				var row = document.getElementById('rtas').insertRow();
				row.innerHTML = '<td><a href="#">Select</a></td><td></td><td></td>';
				row.cells[1].textContent = r.location;
				row.cells[2].textContent = r.code;
				row.querySelector('a').ondblclick = function () {
					opener.fill({ 'RTA Code': r.code, 'RTA Location Code': r.code + ' - ' + r.location });
					setTimeout(close, 500);
				};
			});
		})(lists());
	</script>
</body>
</html>
