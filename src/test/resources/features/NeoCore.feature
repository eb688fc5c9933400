Feature: NeoCore ePolicy

  Scenario: Issue a new motor policy
    Given Read the input data for the "NEOCORE" Application to verify "NeoCore"
      | TestData | TC_NEO_01 |
    And Login into the NeoCore application
    And Click "Menu" Button
    And Select "product Type" from the menu
    And Select "Private Car" from the products
    And Enter customer Details
    And Click "Continue" Button
    And Enter Vehicle Details
    And Enter RTO Details
    And Click "Continue" Button
    And Select Coverage in Premium Details
    And Click "Recalculate" Button
    And Click "Proceed For Proposal" Button
    And Enter customer and address Details
    And Click "Is your vehicle hypothicated" CheckBox
    And Enter Financier Details
    And Enter Vehicle and Nominee Details
    And Click "Save Proposal" Button
    And Get and Store Proposal Details
    And Click "Buy Now" Button
    And select "Razor Pay" for the "Online" payment
    And Get and Store PolicyNumber Details

  Scenario: A malformed KYC document is refused
    Given Read the input data for the "NEOCORE" Application to verify "NeoCore"
      | TestData | TC_NEO_02 |
    And Login into the NeoCore application
    And Click "Menu" Button
    And Select "product Type" from the menu
    And Select "Private Car" from the products
    And Enter customer Details
    And Click "Continue" Button
    And Enter Vehicle Details
    And Enter RTO Details
    And Click "Continue" Button
    And Click "Proceed For Proposal" Button
    And Enter customer and address Details
    And Verify CKYC Error Message

  Scenario: Quick renewal of a policy
    Given Read the input data for the "NEOCORE" Application to verify "NeoCore"
      | TestData | TC_NEO_03 |
    And Login into the NeoCore application
    And Click "Menu" Button
    And Select "Renewal" from the menu
    And Select the "Quick Renewal" tab
    And Enter Quick Renewals and Click on Search
    And Enter customer and address Details
    And Enter Vehicle and Nominee Details
    And Click "Save Proposal" Button
    And Get and Store Proposal Details
    And Click "Buy Now" Button
    And select "Razor Pay" for the "Online" payment
    And Get and Store PolicyNumber Details

  Scenario: Search a policy, and a number that is not one
    Given Read the input data for the "NEOCORE" Application to verify "NeoCore"
      | TestData | TC_NEO_04 |
    And Login into the NeoCore application
    And Click "Menu" Button
    And Select "Policy Search" from the menu
    And Enter Documents Search Details
    And Click "Search" Button
    And Verify that user can get the search result
    Given Read the input data for the "NEOCORE" Application to verify "NeoCore"
      | TestData | TC_NEO_05 |
    And Select "Policy Search" from the menu
    And Enter Documents Search Details
    And Click "Search" Button
    And Verify the validation message for invalid data

  Scenario: Share the policy documents by e-mail
    Given Read the input data for the "NEOCORE" Application to verify "NeoCore"
      | TestData | TC_NEO_06 |
    And Login into the NeoCore application
    And Click "Menu" Button
    And Select "Policy Search" from the menu
    And Enter Documents Search Details
    And Click "Search" Button
    And Click "Doc_Download" Button
    And verify able to "Download" the multiple pdf documents
    And Click "Share" Button
    And Share the document to the email
    And Verify the pdf received in email
